/*
 * Maps an XML request sent by an office or a server. tipo carries one of the fourteen operation
 * codes declared as constants, and the remaining fields carry identity, address, version and
 * thread-count data for that operation. propOrder fixes the order of the elements in the XML
 * output, and every name in it must match a property derived from this class's getters and
 * setters.
 */
package dados;

import java.util.Date;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

//Elementos do XML de entrada referêntes ao cliente
@XmlRootElement
@XmlType(propOrder =
        { "tipo", "codigoIdentificador", "quantidade_empresas", "metodocomunicacao", "ip", "porta", "comunicacaop2p", "identificadorServidor", "versao", "numeroSerie", "versaoContabil", "quantidadeThreadsConcorrentes" })
public class DadosRequisicao extends DadosXML
{

    // tipo values 1 to 14. These numbers differ from the same-named constants in
    // DadosRequisicaoCliente, so a code must be read against the class it was sent with.
    public final static int CLIENTE_IDENTIFICAR_SERVIDOR = 1;
    public final static int SOLICITAR_TESTE_COMUNICACAO_ESCRITORIO = 2;
    public final static int ESCRITORIO_IDENTIFICAR_SERVIDOR = 3;
    public final static int INSERIR_SERVIDOR = 4;
    public final static int TESTAR_COMUNICACAO_ESCRITORIO = 5;
    public final static int VERIFICAR_TESTE_COMUNICACAO_ESCRITORIO = 6;
    public final static int REMOVER_ESCRITORIO = 7;
    public final static int ATUALIZAR_KEEP_ALIVE_ESCRITORIO = 8;
    public final static int ATUALIZAR_KEEP_ALIVE_SERVIDOR = 9;
    public final static int ATUALIZAR_DADOS_ESCRITORIO = 10;
    public final static int VERIFICAR_LIBERACAO_ESCRITORIO = 11;
    public final static int VERIFICAR_BOXE_ESCRITORIO = 12;
    public final static int VERIFICAR_LIBERACAO_CLIENTE = 13;
    public final static int VERIFICAR_BOXE_CLIENTE = 14;
    // Set to the construction time; no method in this class reads or writes it.
    private Date dataEntrada = new Date();
    private int tipo;
    private long codigoIdentificador;
    private long numeroSerie;
    // The underscore is part of the property name, so the getter and setter and the propOrder
    // entry all spell it "quantidade_empresas".
    private long quantidade_empresas;
    private int metodocomunicacao;
    private String ip;
    // An int here, while DadosEscritorio stores its port as a long.
    private int porta;
    private boolean comunicacaop2p;
    private long identificadorServidor;
    private String versao;
    private String versaoContabil;
    private long quantidadeThreadsConcorrentes;

    public DadosRequisicao()
    {
        
    }

    public int getTipo() 
    {
        return tipo;
    }

    // As in every property here, the @XmlElement annotation sits on the setter and maps the
    // getter/setter pair named by it.
    @XmlElement
    public void setTipo(int atipo) 
    {
        this.tipo = atipo;
    }

    public long getCodigoIdentificador()
    {
        return codigoIdentificador;
    }

    @XmlElement
    public void setCodigoIdentificador(long codigoIdentificador)
    {
        this.codigoIdentificador = codigoIdentificador;
    }

    public long getNumeroSerie()
    {
        return numeroSerie;
    }

    @XmlElement
    public void setNumeroSerie(long numeroSerie)
    {
        this.numeroSerie = numeroSerie;
    }

    public long getQuantidade_empresas() 
    {
        return quantidade_empresas;
    }

    @XmlElement
    public void setQuantidade_empresas(long aquantidade_empresas) 
    {
        this.quantidade_empresas = aquantidade_empresas;
    }

    public int getMetodocomunicacao()
    {
        return metodocomunicacao;
    }

    @XmlElement
    public void setMetodocomunicacao(int metodocomunicacao) {
        this.metodocomunicacao = metodocomunicacao;
    }

    public String getIp() 
    {
        return ip;
    }

    @XmlElement
    public void setIp(String aip) 
    {
        this.ip = aip;
    }

    public int getPorta()
    {
        return porta;
    }

    @XmlElement
    public void setPorta(int porta)
    {
        this.porta = porta;
    }

    public boolean isComunicacaop2p()
    {
        return comunicacaop2p;
    }

    @XmlElement
    public void setComunicacaop2p(boolean comunicacaop2p)
    {
        this.comunicacaop2p = comunicacaop2p;
    }

    public long getIdentificadorServidor()
    {
        return identificadorServidor;
    }

    @XmlElement
    public void setIdentificadorServidor(long identificadorServidor)
    {
        this.identificadorServidor = identificadorServidor;
    }

    public String getVersao()
    {
        return versao;
    }

    // A null version bypasses the version check in DadosEscritorio.VerificaVersaoCliente, which
    // accepts such requests.
    @XmlElement
    public void setVersao(String aVersao)
    {
        this.versao = aVersao;
    }

    public String getVersaoContabil() {
        return versaoContabil;
    }

    @XmlElement
    public void setVersaoContabil(String versaoContabil) {
        this.versaoContabil = versaoContabil;
    }

    public long getQuantidadeThreadsConcorrentes() {
        return quantidadeThreadsConcorrentes;
    }

    @XmlElement
    public void setQuantidadeThreadsConcorrentes(long quantidadeThreadsConcorrentes) {
        this.quantidadeThreadsConcorrentes = quantidadeThreadsConcorrentes;
    }

    @Override
    public String toString() 
    {
        // Prints only the identifier, so log lines do not show the tipo or the address.
        return "codigoIdentificador = " + codigoIdentificador;
    }
    
    
}
